/*
 * The two player positions, first and second.
 */
package game.model;

public enum PlayerSlot {
    PLAYER_1, PLAYER_2;
}
