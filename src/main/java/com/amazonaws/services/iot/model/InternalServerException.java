/*
 * Service exception type that carries only a message string; its serialVersionUID is fixed at 1.
 */
package com.amazonaws.services.iot.model;

import com.amazonaws.AmazonServiceException;

public class InternalServerException
        extends AmazonServiceException {
    private static final long serialVersionUID = 1L;

    public InternalServerException(String message) {
        super(message);
    }
}
