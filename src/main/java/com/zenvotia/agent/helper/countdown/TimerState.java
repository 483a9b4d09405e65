package com.zenvotia.agent.helper.countdown;

/**
 * Where a CountDownTimer2 stands: running, paused with its remaining time kept, or finished.
 */
public enum TimerState {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal().
     */
    START,
    PAUSE,
    FINISH
}
