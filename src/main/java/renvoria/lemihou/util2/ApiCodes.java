package renvoria.lemihou.util2;

/**
 * Reply codes of the server.
 */
public final class ApiCodes {

    public static final int SUCCESS = 1;
}
