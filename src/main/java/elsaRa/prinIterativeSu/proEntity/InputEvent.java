package elsaRa.prinIterativeSu.proEntity;

/** An input event handed to an {@link InputEventHandler}. */
public class InputEvent {
}
