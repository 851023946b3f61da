package net.velrotia.owner;

/**
 * 技师相关页面的基类，行为与 BaseActivity 相同
 */
public class AppBaseActivity extends BaseActivity {
}
