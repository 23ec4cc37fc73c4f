// Stand-in for the outside interface that SpriteMask implements: only the members SpriteMask
// overrides.
package net.runelite.rs.api;

public interface RSSpriteMask
{
   int getWidth();

   int getHeight();
}
