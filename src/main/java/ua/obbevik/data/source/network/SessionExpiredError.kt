/*
 * Because this is an IOException, it passes through I/O error handling yet can still be told apart
 * by its type.
 */
package ua.obbevik.data.source.network

import java.io.IOException

class SessionExpiredError : IOException()
