package app.browse
