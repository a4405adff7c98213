/*
 * Service exception type built from a message string alone, with serialVersionUID fixed at 1.
 */
package com.amazonaws.services.iot.model;

import com.amazonaws.AmazonServiceException;

public class ValidationException
        extends AmazonServiceException {
    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }
}
