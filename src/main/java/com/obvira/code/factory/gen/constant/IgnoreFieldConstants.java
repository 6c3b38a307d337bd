/*
 * Lists the audit field names for creation and last-modify user and time. They go into a public
 * list in a static block, while the individual names stay package-private.
 */
package com.obvira.code.factory.gen.constant;

import java.util.ArrayList;
import java.util.List;

public class IgnoreFieldConstants {

    static final String CREATE_USER_ID = "createUserId";
    static final String CREATE_USER_NAME = "createUserName";

    static final String CREATE_TIME = "createTime";
    static final String LAST_MODIFY_USER_ID = "lastModifyUserId";

    static final String LAST_MODIFY_USER_NAME = "lastModifyUserName";

    static final String LAST_MODIFY_TIME = "lastModifyTime";

    /**
     * The list is a shared mutable ArrayList, so any change made through it is seen by every
     * caller; its order follows the adds below.
     */
    public static final List<String> ignoreFieldList = new ArrayList<>();

    static {
        ignoreFieldList.add(CREATE_USER_ID);
        ignoreFieldList.add(CREATE_USER_NAME);
        ignoreFieldList.add(CREATE_TIME);
        ignoreFieldList.add(LAST_MODIFY_USER_ID);
        ignoreFieldList.add(LAST_MODIFY_USER_NAME);
        ignoreFieldList.add(LAST_MODIFY_TIME);
    }
}
