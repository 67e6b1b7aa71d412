/*
 * Requirement tag stored with each option; mergeOption copies it from the first configuration.
 */
package app.camera2;

public enum OptionRequirement {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
