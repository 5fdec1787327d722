package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply of the studio common-info request; only the status and message are read.
 */
public class SkillBean extends HttpResult {
}
