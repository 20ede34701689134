package renvoria.lemihou.cptr;

/**
 * The default handler: a pull may start whenever the content is scrolled to its top, and only
 * onRefreshBegin is left to write.
 */
public abstract class PtrDefaultHandler extends PtrHandler {
}
