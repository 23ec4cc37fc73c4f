/*
 * Holds one offer's state, type and encoded numbers. ExchangeEventTest expects a read event to
 * fill these and leave filledQuantity and spent at zero.
 */
package unnamed;

/**
 * An offer of a trade event. itemId, price and quantity are kept encoded.
 */
public class ExchangeOffer
{
   int state;

   byte type;

   public int itemId;

   public int price;

   public int quantity;

   public int filledQuantity;

   public int spent;

   void setState(int state, int guard) {
      this.state = state;
   }

   void setType(byte type, int guard) {
      this.type = type;
   }
}
