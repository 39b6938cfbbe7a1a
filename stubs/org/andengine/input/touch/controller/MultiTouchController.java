package org.andengine.input.touch.controller;

/** Stand-in for the engine's multi-touch controller; the engine stand-in hands on every pointer anyway. */
public class MultiTouchController {
}
