package com.renvanor.smd.activity;

/**
 * The older screens' BaseActivity under the name some screens extend it by.
 */
public abstract class AppCompatDoorActivity extends BaseActivity {
}
