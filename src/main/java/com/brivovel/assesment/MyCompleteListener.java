/*
 * Screens and tests pass anonymous implementations to resume after a DbQuery call.
 */
package com.brivovel.assesment;

/**
 * Callback of every DbQuery call: onSuccess once the lists it fills are ready, onFaliure when the
 * store fails.
 */
public interface MyCompleteListener {
    void onSuccess();

    void onFaliure();
}
