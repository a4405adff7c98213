package com.privovio.data.models.unifi

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Marks the cloud account (by email) that is currently signed in.
 */
@Entity
data class LoggedInSSOAccount(
    @PrimaryKey val email: String,
)
