// Stand-in for Cardinal Components' RespawnCopyStrategy: whether a component goes on to the respawned player.
package dev.onyxstudios.cca.api.v3.entity;

public enum RespawnCopyStrategy {
    ALWAYS_COPY
}
