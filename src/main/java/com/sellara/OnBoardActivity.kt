package com.sellara

import android.content.Intent
import android.os.Bundle
import app.datastore.DataStoreManager
import app.injection.BaseOnBoardActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

// The launcher: sign-in, sign-up and OTP screens; a stored session goes straight to MainActivity
class OnBoardActivity : BaseOnBoardActivity(R.layout.activity_on_board) {
    lateinit var dataStoreManager: DataStoreManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (runBlocking { dataStoreManager.tokenFlow.first() } != null) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
