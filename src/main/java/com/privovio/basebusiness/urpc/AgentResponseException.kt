/*
 * Declares an exception type that carries no message or cause.
 */
package com.privovio.basebusiness.urpc

class AgentResponseException : Exception()
