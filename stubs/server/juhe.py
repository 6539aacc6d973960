"""Routes of the juhe web API stand-in (filled by its issue)."""
ROUTES = {}
