package app.imageconverter.ui;

/**
 * Declaration order fixes ordinal(): Expanded is 0 and Collapsed is 1.
 */
public enum PanelState {
    Expanded, Collapsed;
}
