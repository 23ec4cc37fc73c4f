// Stand-in for the outside interface that ExchangeEvent implements; it declares nothing the
// project calls.
package net.runelite.rs.api;

public interface RSGrandExchangeEvent
{
}
