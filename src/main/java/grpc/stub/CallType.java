/*
 * Three call styles: blocking, future-returning and asynchronous.
 */
package grpc.stub;

public enum CallType {
  BLOCKING,
  FUTURE,
  ASYNC
}
