/*
 * Holds one switch that MinimapTest expects to refuse button 4 walk presses.
 */
package unnamed;

public class ClientFlags
{
   static boolean fourthButtonDisabled;
}
