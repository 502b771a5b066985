/*
 * Turns obj into a value of type t, using the given Parser.
 */
package com.talnobex;

import java.lang.reflect.Type;

public interface ValueDecoder {
     <T> T decode(Parser parser, Type t, Object obj);

}
