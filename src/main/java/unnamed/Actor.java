/*
 * Keeps an actor's encoded position and team and the flags that pick its minimap dot. Npc
 * overrides isVisible, and the friend and chat checks only return their flags.
 */
package unnamed;

/**
 * A player or NPC at local x and y (128 a tile). x, y and team are kept encoded.
 */
public class Actor
{
   int x;

   int y;

   int team;

   boolean hidden;

   boolean friend;

   boolean friendsChatMember;

   boolean clanMember;

   /**
    * A player in the client's list is always shown; Npc answers for itself.
    */
   boolean isVisible(short guard) {
      return true;
   }

   boolean isFriend(int guard) {
      return friend;
   }

   boolean isFriendsChatMember(int guard) {
      return friendsChatMember;
   }

   boolean isClanMember(int guard) {
      return clanMember;
   }
}
