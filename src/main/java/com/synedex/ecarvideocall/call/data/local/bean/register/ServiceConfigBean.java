package com.synedex.ecarvideocall.call.data.local.bean.register;

import java.io.Serializable;

/**
 * The register info's service configuration. No caller reads its fields, so the platform's values
 * are accepted and not kept.
 */
public class ServiceConfigBean implements Serializable {
}
