/*
 * Stand-in for a device library: ILogger of the vendored NFC library (com.ralvelor.nfclib),
 * whose missing classes no registry serves. Only the members the library's commands log through.
 */
package com.ralvelor.nfclib.interfaces;

public interface ILogger {

    enum LogLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }

    void log(LogLevel level, String tag, String message);
}
