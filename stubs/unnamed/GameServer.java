// Stand-in for the game server: it takes the client's connection on this machine's port 40001
// (or -Dport) and prints the bytes of each packet in hex as they come. It sends nothing.
package unnamed;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HexFormat;

public class GameServer
{
   public static void main(String[] args) throws Exception {
      try (ServerSocket server = new ServerSocket(Integer.getInteger("port", 40001), 1, InetAddress.getLoopbackAddress())) {
         while (true) {
            try (Socket socket = server.accept()) {
               System.out.println("client connected");
               InputStream in = socket.getInputStream();
               byte[] bytes = new byte[256];
               for (int count; (count = in.read(bytes)) != -1; ) {
                  System.out.println(HexFormat.ofDelimiter(" ").formatHex(bytes, 0, count));
               }
            }
         }
      }
   }
}
