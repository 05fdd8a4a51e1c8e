/*
 * Game lifecycle states, including pause, completion, game over and the match phases.
 */
package game.model;

public enum GameState {
    RUNNING, PAUSED, COMPLETE, ABOUT, OVER, START_MATCH, HALF_MATCH, END_MATCH;
}
