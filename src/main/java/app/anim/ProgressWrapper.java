package app.anim;

import app.frames.FrameSpan;

/** Keyframe progress as CardSliderOffsetHelper reports it. */
public interface ProgressWrapper {
    FrameSpan getCard();

    boolean updateOffset(float offset);

    boolean isPastEnd(float progress);

    float getStart();

    boolean isEmpty();

    float getEnd();
}
