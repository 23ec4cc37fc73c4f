/*
 * Checks the order in which an ExchangeEvent reads its Buffer: two zero-terminated names, an
 * unsigned short world, a long time, then item id and price as ints. Type and quantity come from
 * the constructor.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.jupiter.api.Test;

class ExchangeEventTest
{
   @Test
   void readsEventInDocumentedOrder() throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      // The second name is empty, hence the two zero bytes.
      out.writeBytes("seller\0\0");
      // 40000 is above Short.MAX_VALUE, so the world read must be unsigned to match.
      out.writeShort(40000);
      out.writeLong(1234567890123L);
      out.writeInt(4151);
      out.writeInt(-2);

      ExchangeEvent event = new ExchangeEvent(new Buffer(bytes.toByteArray()), (byte) 1, 7);

      assertEquals("seller", event.getName());
      assertEquals("", event.getDisplayName(0));
      // Encoded fields are decoded by multiplying by their decoding constant before they are
      // compared.
      assertEquals(40000, event.world * -1812147417);
      assertEquals(1234567890123L, event.time * 579716858626638199L);
      assertEquals(4151, event.offer.itemId * -1320002079);
      assertEquals(-2, event.offer.price * -2024945127);
      assertEquals(7, event.offer.quantity * -1633311873);
      assertEquals(1, event.offer.type);
      assertEquals(2, event.offer.state);
      assertEquals(0, event.offer.filledQuantity);
      assertEquals(0, event.offer.spent);
   }
}
