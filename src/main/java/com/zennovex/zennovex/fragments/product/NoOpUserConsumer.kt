package com.zennovex.zennovex.fragments.product

import com.zennovex.zennovex.models.User

/** This consumer accepts an user and does nothing with it. */
private object NoOpUserConsumer : (User) -> Unit {
    /**
     * The body is empty, so passing this consumer has no effect on the user.
     */
    override fun invoke(user: User) {
    }
}
