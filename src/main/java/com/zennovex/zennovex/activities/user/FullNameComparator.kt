/*
 * Orders items by User.fullName; any item that is not a User makes the cast throw.
 */
package com.zennovex.zennovex.activities.user

import com.zennovex.zennovex.models.User

class FullNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as User).fullName, (o2 as User).fullName)
    }
}
