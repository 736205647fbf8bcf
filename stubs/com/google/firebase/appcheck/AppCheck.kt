// Stand-in for com.google.firebase.appcheck (firebase-appcheck, not served).
// Compile-only: library remnants inside the app's merged callback classes name this type; no job reaches them.
package com.google.firebase.appcheck

abstract class AppCheckToken
