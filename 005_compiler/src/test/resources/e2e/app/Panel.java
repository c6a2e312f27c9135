/*
 * An empty class; MSDEnv keeps one static instance of it as the Panel lifeline.
 */
package app;

public class Panel {
}
