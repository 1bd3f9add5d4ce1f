package man.moto.photo.suit.MyTouch;

/**
 * The frame screen's cut-out follows the finger and scales with two, as the editor's photo does.
 */
public class MyTouchListener extends MultiTouchListener {
}
