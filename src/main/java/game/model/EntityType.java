/*
 * Fifteen kinds of scene entity: game frame, ball, player, posts, basket, rewards, sensors and
 * surprise items.
 */
package game.model;

/**
 * Tipos de entidad en una escena.
 */
public enum EntityType {
    FRAME_GAME,
    BALL_GAME,
    PLAYER,
    POSTE,
    CANASTA,
    COIN_REWARD,
    TIME_REWARD,
    SENSOR_CESTA,
    SENSOR_TEAM_ONE,
    SENSOR_TEAM_TWO,
    SENSOR_TIMER,
    SURPRISE_TIME,
    SURPRISE_COIN,
    SURPRISE_BALL,
    SURPRISE_POINT
}
