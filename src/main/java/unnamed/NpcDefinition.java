/*
 * Describes an NPC's map dot and whether it can be interacted with. It can swap to another
 * definition chosen by a game variable's value.
 */
package unnamed;

public class NpcDefinition
{
   /**
    * The definitions that the value of client.variables[variable] picks from.
    */
   NpcDefinition[] transforms;

   int variable;

   boolean drawMapDot = true;

   boolean isInteractable = true;

   NpcDefinition transform(byte guard) {
      int value = client.variables[variable];
      // A value that is negative or at least transforms.length gives null.
      return value >= 0 && value < transforms.length ? transforms[value] : null;
   }
}
