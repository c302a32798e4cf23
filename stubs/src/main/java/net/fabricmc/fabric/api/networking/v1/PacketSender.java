// Stand-in for Fabric API's PacketSender; only a receiver's signature names it.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
