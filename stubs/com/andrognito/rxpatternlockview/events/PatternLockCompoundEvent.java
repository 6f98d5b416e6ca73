// Stand-in for com.andrognito.rxpatternlockview.events.PatternLockCompoundEvent (rxpatternlockview, not
// served by the registries here): any change of a PatternLockView's pattern, with its type.
package com.andrognito.rxpatternlockview.events;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockCompoundEvent {
    public static final int EVENT_STARTED = 0;
    public static final int EVENT_PROGRESS = 1;
    public static final int EVENT_COMPLETE = 2;
    public static final int EVENT_CLEARED = 3;

    private final int eventType;
    private final List<PatternLockView.Dot> pattern;

    public PatternLockCompoundEvent(int eventType, List<PatternLockView.Dot> pattern) {
        this.eventType = eventType;
        this.pattern = pattern;
    }

    public int getEventType() {
        return eventType;
    }

    /** The pattern at the time of the event (empty when started or cleared). */
    public List<PatternLockView.Dot> getPattern() {
        return pattern;
    }
}
