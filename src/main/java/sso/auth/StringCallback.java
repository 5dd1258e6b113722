/*
 * Single-method callback that hands one string result to the caller.
 */
package sso.auth;

public interface StringCallback
{
    void onResult(String s);
}
