// Stand-in for the outside interface that MouseRecorder implements; it declares nothing the
// project calls.
package net.runelite.rs.api;

public interface RSMouseRecorder
{
}
