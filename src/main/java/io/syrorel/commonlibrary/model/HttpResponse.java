/*
 * Holds a response's message, typed data and code; message starts empty and code zero.
 */
package io.syrorel.commonlibrary.model;

public class HttpResponse<T> {
    public String message;
    public T data;
    public int code;
    
    public HttpResponse(){
    	message = "";
    	code = 0;
    }
}
