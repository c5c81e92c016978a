package app.frames;

/** One keyframe span: its start and end progress, and whether its value stays fixed. */
public interface FrameSpan {
    boolean isStatic();

    float startProgress();

    float endProgress();
}
