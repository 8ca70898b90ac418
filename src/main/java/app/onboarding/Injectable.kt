package app.onboarding

/**
 * Marks a fragment as injectable.
 */
interface Injectable
