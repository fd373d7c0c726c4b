// Stand-in for the firebase-firestore-ktx extension (not served): Firebase.firestore gives the process's stand-in store.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
