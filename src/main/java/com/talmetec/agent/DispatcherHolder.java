/*
 * Holds the single shared dispatcher, created when this class first initializes.
 */
package com.talmetec.agent;

final class DispatcherHolder {
    static final EventDispatcher dispatcher =new EventDispatcher((byte) 0);
}
