package app.refresh;

/**
 * What RefreshContent.setKernel receives.
 */
public interface ContentCallback {
}
