package renvoria.lemihou.cptr;

/**
 * A PtrHandler for screens whose refresh also drives load-more; it adds no callback of its own.
 */
public abstract class PtrHandler2 extends PtrHandler {
}
