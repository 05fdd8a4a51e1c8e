/*
 * Four display densities, each holding the lowercase qualifier that getQualifier returns, for
 * example XHDPI gives xhdpi.
 */
package game.model;

public enum ScreenDensity {
    MDPI("mdpi"),
    HDPI("hdpi"),
    XHDPI("xhdpi"),
    XXHDPI("xxhdpi");

    private String qualifier;

    ScreenDensity(String qualifier){
        this.qualifier = qualifier;
    }

    public String getQualifier() {
        return qualifier;
    }
}
