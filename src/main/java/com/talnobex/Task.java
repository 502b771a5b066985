/*
 * Single-method contract for a unit of work that runs when execute is called.
 */
package com.talnobex;

public interface Task {
  void execute();
}
